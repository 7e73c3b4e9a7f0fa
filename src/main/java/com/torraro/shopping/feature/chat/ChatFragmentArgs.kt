/*
 * Builds the chat screen's navigation arguments from a Bundle and requires the chatMemberModel key
 * to be present.
 */
package com.torraro.shopping.feature.chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatFragmentArgs(
        val chatMemberModel: String?
) : NavArgs {
        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): ChatFragmentArgs {
                        bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
                        val __chatMemberModel : String?
                        if (bundle.containsKey("chatMemberModel")) {
                                __chatMemberModel = bundle.getString("chatMemberModel")
                        } else {
                                throw IllegalArgumentException("Required argument \"chatMemberModel\" is missing and does not have an android:defaultValue")
                        }
			return ChatFragmentArgs(__chatMemberModel)
                }
        }
}
