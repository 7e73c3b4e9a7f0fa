package com.torraro.shopping.feature.authentication

/**
 * Shows the given message in a white dialog.
 */
class ShowWhiteDialogHandler(private val fragment: AuthenCodeInputFragment) : (String) -> Unit {
    /**
     * Delegates to the fragment so dialog styling stays in one place.
     */
    override fun invoke(message: String) {
        fragment.showWhiteDialog(message)
    }
}
