/*
 * Shows a credit card form that either adds a new card or, when opened for editing, shows an
 * existing card with only a delete action. The navigation arguments decide the mode. The layout
 * binds to the view model's card item, or to the passed card in edit mode. The save and delete
 * buttons hand their work to CardViewModel, whose loading, error and success signals drive a
 * progress dialog, message dialogs and, on success, a refresh broadcast followed by leaving the
 * screen.
 */
package com.torraro.shopping.feature.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.LazyFragment
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.core.widget.LoadingButton
import com.torraro.shopping.databinding.FragmentAddCreditCardBinding
import com.torraro.shopping.feature.card.enum_.CreditCardSaveType
import com.torraro.shopping.feature.card.event.RefreshCreditCard
import com.torraro.shopping.feature.home.MainActivity
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class AddCreditCardFragment : LazyFragment() {
    lateinit var binding: FragmentAddCreditCardBinding
    /**
     * Parsed from the fragment's arguments on first access; a missing key falls back to the
     * defaults in AddCreditCardFragmentArgs.
     */
    private val args: AddCreditCardFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory lambda runs only when viewModel is first read in onCreateView, so
     * viewModelFactory must already be injected by then.
     */
    private val viewModel: CardViewModel by viewModels { viewModelFactory }
    /**
     * Holds the card being edited; it stays null in add mode, which turns the delete confirmation
     * into a no-op.
     */
    private var selectedCard: CardItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the framework calls onPrepareOptionsMenu, where the menu is cleared.
        setHasOptionsMenu(true)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_credit_card,
            container,
            false
        )
        binding.lifecycleOwner = this
        // In add mode the form writes into the view model's card item through this binding, and
        // the save handler later reads the entered values from there.
        binding.item = viewModel.cardItem
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Edit mode shows the passed card instead and keeps only the delete button; add mode keeps
        // only the save button.
        if (args.isEdit) {
            if (args.cardItem != null){
                selectedCard = args.cardItem
                binding.item = args.cardItem
            }
            view.findViewById<LoadingButton>(R.id.btn_save).visibility = View.GONE
        }else{
            view.findViewById<LoadingButton>(R.id.btn_delete).visibility = View.GONE
        }

        (activity as? MainActivity)?.supportActionBar?.title = resources.getString(if (args.isEdit) R.string.card_information else R.string.add_card_information)

        view.findViewById<LoadingButton>(R.id.btn_save).setOnClickListener {
            // Checks run in order and stop at the first failure, so the user sees one message at a
            // time: holder, number, CVC, then both expiry fields.
            if ((viewModel.cardItem.cardHolder).isNullOrEmpty()){
                showWhiteDialog(resources.getString(R.string.please_input_card_holder))
                return@setOnClickListener
            }
            if ((viewModel.cardItem.cardNumber).isNullOrEmpty()){
                showWhiteDialog(resources.getString(R.string.please_input_card_number))
                return@setOnClickListener
            }
            if ((viewModel.cardItem.cvc).isNullOrEmpty()){
                showWhiteDialog(resources.getString(R.string.please_input_cvc_code))
                return@setOnClickListener
            }
            if ((viewModel.cardItem.expiryMonth).isNullOrEmpty() || (viewModel.cardItem.expiryYear).isNullOrEmpty()){
                showWhiteDialog(resources.getString(R.string.please_input_expiry_date))
                return@setOnClickListener
            }
            // The earlier check rules out a null month here; for example "07" gives 7 and passes,
            // while "13" gives 13 and is rejected below.
            val month = viewModel.cardItem.expiryMonth!!.toInt()
            if (month < 1 || month > 12){
                showWhiteDialog(resources.getString(R.string.please_input_valid_expiry_date))
                return@setOnClickListener
            }
            val type = CreditCardSaveType.CREATE
            viewModel.addCardCard(type)
        }


        // The card is deleted only after the user confirms in the dialog, and only when a card was
        // passed in edit mode.
        view.findViewById<LoadingButton>(R.id.btn_delete).setOnClickListener {
            val message = resources.getString(R.string.delete_card_confirm_message)
            showWhiteDialog(
                message = message,
                okayClick = {
                    selectedCard?.let { card ->
                        val type = CreditCardSaveType.DELETE
                        viewModel.deleteCard(card, type)
                    }
                },
                cancelClick = {
                    // Do nothing
                }
            )

        }

        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        })
        viewModel.errorMessage.observe(
            viewLifecycleOwner, EventObserver { showWhiteDialog(it) })
        // Other screens listening on the default EventBus are told to reload their cards before
        // this screen is popped off the back stack.
        viewModel.addCardSuccess.observe(viewLifecycleOwner, EventObserver{
            EventBus.getDefault().post(RefreshCreditCard())
            findNavController().popBackStack()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
