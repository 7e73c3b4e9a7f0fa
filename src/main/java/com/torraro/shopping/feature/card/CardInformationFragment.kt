/*
 * Shows the user's saved cards in a list and either returns a picked card or opens one for
 * editing, depending on the isPickCard argument. onCreate registers with EventBus and asks the
 * view model to load cards. onViewCreated observes loading, error and card-list data, copying each
 * new list into the shared cards array that the lazily built adapter displays. In pick mode a tap
 * stores the card on the view model, posts a SelectedCardEvent and pops back; otherwise it opens
 * the add-card screen in edit mode. A RefreshCreditCard event reloads the list, and the
 * registration is undone in onDestroy.
 */
package com.torraro.shopping.feature.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.core.widget.LoadingButton
import com.torraro.shopping.feature.card.adapter.CardAdapter
import com.torraro.shopping.feature.card.event.RefreshCreditCard
import com.torraro.shopping.feature.card.event.SelectedCardEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardInformationFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Passed to the adapter when it is built and afterwards only changed in place through clear
     * and addAll, never reassigned.
     */
    private var cards: ArrayList<CardItem> = ArrayList<CardItem>()

    /**
     * Starts as isPickCard and is cleared after the first redirect, so an empty list in pick mode
     * opens the add-card screen at most once per fragment instance.
     */
    private var isGoingToAddCard = false
    private val args: CardInformationFragmentArgs by navArgs()

    private val viewModel: CardViewModel by viewModels { viewModelFactory }

    private val adapter: CardAdapter by lazy {
        // Built lazily, so args and viewModel are first read when the adapter is attached in
        // onViewCreated; the second argument is the inverse of pick mode.
        CardAdapter(
            cards,
            !args.isPickCard,
            itemClick = {
                if (args.isPickCard) {
                    viewModel.cardItem = it

                    EventBus.getDefault()
                        .post(SelectedCardEvent(it))
                    findNavController().popBackStack()

                } else {
                    val navController = findNavController()
                    // Navigates only while this fragment is still the current destination, so a
                    // repeated tap after navigation has begun does not fire the action from
                    // another destination.
                    navController.currentDestination?.let { destination ->
                        if (destination.id == R.id.cardInformationFragment) {
                            val bundle = bundleOf("cardItem" to it, "isEdit" to true)
                            navController.navigate(
                                R.id.action_cardInformationFragment_to_addCreditCardFragment,
                                bundle
                            )
                        }
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        isGoingToAddCard = args.isPickCard
        // Registered here and released in onDestroy, so refresh events still reach the fragment
        // while its view is destroyed on the back stack.
        EventBus.getDefault().register(this)

        viewModel.getCardList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_card_information, container, false)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every item, so this screen shows no options-menu entries.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            if (it) showProgressDialog() else hideProgressDialog()
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            showWhiteDialog(it)
        })

        viewModel.creditCards.observe(viewLifecycleOwner) {
            cards.clear()
            it?.let { cardItems -> cards.addAll(cardItems) }
            // The whole list is replaced, so the adapter is told that all of its data changed.
            adapter.notifyDataSetChanged()

            // When picking a card and none exist yet, go straight to adding one
            if (isGoingToAddCard && (it == null || it.isEmpty())) {
                isGoingToAddCard = false
                gotoAddNewCreditCard()
            }
        }

        requireView().findViewById<LoadingButton>(R.id.btn_add_credit_card).setOnClickListener {
            gotoAddNewCreditCard()
        }

        requireView().findViewById<RecyclerView>(R.id.rc_card).apply {
            layoutManager = LinearLayoutManager(activity)
        }

        requireView().findViewById<RecyclerView>(R.id.rc_card).apply {
            this.adapter = this@CardInformationFragment.adapter
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCreditCardEvents(event: RefreshCreditCard) {
        viewModel.getCardList()
    }

    private fun gotoAddNewCreditCard() {
        val navController = findNavController()
        // A null cardItem with isEdit false marks a new card, unlike an item tap, which passes the
        // card with isEdit true.
        val bundle = bundleOf("cardItem" to null, "isEdit" to false)
        navController.navigate(
            R.id.action_cardInformationFragment_to_addCreditCardFragment,
            bundle
        )
    }

}
