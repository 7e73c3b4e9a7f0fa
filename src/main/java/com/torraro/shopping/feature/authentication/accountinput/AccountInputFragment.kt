/*
 * Runs a sign-up form screen. It asks the shared RegistrationViewModel for the server's field
 * list, turns each returned field into an input hint, and fills the area list used by the area
 * picker. Area, district and ward are chosen in one of two ways: through three SpinnerDialog
 * pickers, whose callbacks in this package write back into the fragment's public selection fields,
 * or through a zip-code search, whose bottom-sheet pick fills all three at once. District and ward
 * lists arrive asynchronously and are matched against zipCodeAddress when it is set, so a zip pick
 * must store the address before requesting them. After a successful e-mail check, the credentials
 * are copied into the view model and the screen moves on to code input.
 */
package com.torraro.shopping.feature.authentication.accountinput

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.core.EventObserver
import com.torraro.shopping.core.base.BaseFragment
import com.torraro.shopping.core.data.model.ListRegistrationResponse
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.core.data.source.local.entity.Address
import com.torraro.shopping.core.data.source.local.entity.address.AddressDistrict
import com.torraro.shopping.core.data.source.local.entity.address.AddressWard
import com.torraro.shopping.core.widget.LoadingButton
import com.torraro.shopping.core.widget.SpinnerDialog
import com.torraro.shopping.feature.authentication.RegistrationViewModel
import com.torraro.shopping.feature.authentication.model.RegistrationArea
import com.torraro.shopping.feature.authentication.model.RegistrationItem
import com.torraro.shopping.feature.location.adapter.LocationAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torraro.shopping.feature.authentication.enum_.RegistrationName

class AccountInputFragment : BaseFragment() {

  /**
   * Must be assigned before viewModel is first read, because the delegate below builds the view
   * model from it lazily.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Scoped to register_graph, so the other screens in that graph share this instance and can read
   * the email and password stored here.
   */
  val viewModel: RegistrationViewModel by navGraphViewModels(R.id.register_graph) { viewModelFactory }
  private val args: AccountInputFragmentArgs by navArgs()
  /**
   * Latest field list from the server. The terms and privacy links read their URLs from it and do
   * nothing while it is null.
   */
  var registrationResponse: ListRegistrationResponse? = null


  /**
   * Current picks, written by the spinner callbacks and by the zip-code flow. Each picker resets
   * the levels below it.
   */
  var selectedArea: RegistrationArea? = null
  var selectedDistrict: AddressDistrict? = null
  var selectedCityBlock: AddressWard? = null

  /**
   * Options shown by the three pickers. A picked position indexes the list as it was when that
   * dialog was built.
   */
  var registrationAreas: ArrayList<RegistrationArea> = arrayListOf()
  var registrationDistricts: ArrayList<AddressDistrict> = arrayListOf()
  var registrationCityBlocks: ArrayList<AddressWard> = arrayListOf()

  var addressBottomSheetDialog: BottomSheetDialog? = null
  var adapter: LocationAdapter? = null

  /**
   * zipCode mirrors the zip field's text on every change. zipCodeAddress holds the address picked
   * from a zip search until a picker choice that disagrees with it clears it.
   */
  var zipCode: String? = null
  var zipCodeAddress: Address? = null

  /**
   * Registration fields are requested each time the view is created, so a recreated view gets its
   * hints again.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Needed for onPrepareOptionsMenu to be called, which is where the menu is emptied.
    setHasOptionsMenu(true)

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_account_input, null)
  }

  override fun onDestroyView() {
    // Dismissed together with the view because its pick callback calls requireView, which throws
    // once the view is gone.
    addressBottomSheetDialog?.dismiss()
    addressBottomSheetDialog = null
    super.onDestroyView()
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    // Removes every item, so this screen shows no options menu.
    menu.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)


    requireView().findViewById<AppCompatEditText>(R.id.et_zipcode)
      .addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // Every change updates zipCode, including the empty text set by the spinner callbacks, so
        // a cleared field blocks the next search.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
          zipCode =
            requireView().findViewById<AppCompatEditText>(R.id.et_zipcode).text.toString()
        }

        override fun afterTextChanged(p0: Editable?) {

        }

      })

    requireView().findViewById<AppCompatEditText>(R.id.et_zipcode)
      .setOnEditorActionListener { textView, actionId, keyEvent ->
        requireView().findViewById<AppCompatEditText>(R.id.et_zipcode).clearFocus()
        hideKeyboard()
        // Blank or empty input skips the search. Returning true consumes the editor action in
        // every case.
        if (!zipCode.isNullOrBlank()) {
          viewModel.searchByZipCode(zipCode!!)
        }
        true
      }



    // Validates the form against the server's field list, then sends it to the e-mail check.
    requireView().findViewById<LoadingButton>(R.id.btn_signup)
      .setOnClickListener(AccountInputClickListener(0, this))




    requireView().findViewById<TextView>(R.id.tv_term).setOnClickListener {

    }

    requireView().findViewById<FrameLayout>(R.id.fl_area).setOnClickListener {
      // Names map one to one onto registrationAreas, with null names shown as empty strings, so
      // the picked position indexes that list directly.
      SpinnerDialog(registrationAreas.map { it.name.orEmpty() }, AreaSpinnerCallback(this)).show(
        requireActivity().supportFragmentManager, "Choose Area"
      )
    }

    requireView().findViewById<FrameLayout>(R.id.fl_district).setOnClickListener {
      SpinnerDialog(
        registrationDistricts.map { it.districtName.orEmpty() }, DistrictSpinnerCallback(this)
      ).show(
        requireActivity().supportFragmentManager, "Choose District"
      )
    }
    requireView().findViewById<FrameLayout>(R.id.fl_city_block).setOnClickListener {
      SpinnerDialog(
        registrationCityBlocks.map { it.wardName.orEmpty() }, WardSpinnerCallback(this)
      ).show(requireActivity().supportFragmentManager, "Choose Ward")
    }

    viewModel.loading.observe(viewLifecycleOwner, EventObserver { isLoading ->
      if (isLoading) {
        showProgressDialog(false)
      } else {
        hideProgressDialog()
      }
    })
    viewModel.listRegistrationStatus.observe(viewLifecycleOwner, EventObserver { status ->
      registrationResponse = status
      // Each field whose name matches a known key gets its hint. Unknown names are ignored.
      status.listProfile?.forEach {
        when (it.name) {
          RegistrationName.EMAIL.keyName -> {
            setHint(requireView().findViewById<AppCompatEditText>(R.id.et_email), it)
          }
          RegistrationName.PASSWORD.keyName -> {
            setHint(requireView().findViewById<AppCompatEditText>(R.id.et_password), it)
          }
          RegistrationName.FULL_NAME.keyName -> {
            setHint(requireView().findViewById<AppCompatEditText>(R.id.et_name), it)
          }
          RegistrationName.PHONE_NUMBER.keyName -> {
            setHint(requireView().findViewById<AppCompatEditText>(R.id.et_phone), it)
          }
        }
      }
      // Address fields, including the three picker labels, get their hints the same way.
      status.listAddress?.forEach {
        when (it.name) {
          RegistrationName.ZIPCODE.keyName -> {
            setHint(requireView().findViewById<AppCompatEditText>(R.id.et_zipcode), it)
          }
          RegistrationName.AREA_ID.keyName -> {
            setHint(requireView().findViewById<AppCompatEditText>(R.id.tv_area), it)
          }
          RegistrationName.DISTRICT_ID.keyName -> {
            setHint(requireView().findViewById<AppCompatEditText>(R.id.tv_district), it)
          }
          RegistrationName.WARD_ID.keyName -> {
            setHint(requireView().findViewById<AppCompatEditText>(R.id.tv_city_block), it)
          }
          RegistrationName.ADDRESS.keyName -> {
            setHint(requireView().findViewById<AppCompatEditText>(R.id.et_address), it)
          }
        }
      }
      // A null or empty area list keeps the areas already loaded.
      if (status.listArea?.isNotEmpty() == true) {
        registrationAreas.clear()
        registrationAreas.addAll(status.listArea)
      }
    })

    viewModel.listRegistrationError.observe(viewLifecycleOwner, EventObserver { error ->
      showWhiteDialog(error)
    })
    // Starts the request after the observers above are attached. The result arrives through
    // listRegistrationStatus or listRegistrationError.
    viewModel.listRegistration()

    // Replaces the district options. If a zip address is active, it preselects the district with
    // the same id, or sets null when none matches.
    viewModel.getDistrictStatus.observe(viewLifecycleOwner, EventObserver { status ->
      registrationDistricts.clear()
      registrationDistricts.addAll(status.districts)
      zipCodeAddress?.let { address ->
        selectedDistrict = registrationDistricts.firstOrNull { it.districtId == address.districtId }
      }
    })

    // Same matching for wards, using the zip address's ward id.
    viewModel.getWardStatus.observe(viewLifecycleOwner, EventObserver { status ->
      registrationCityBlocks.clear()
      registrationCityBlocks.addAll(status.wards)
      zipCodeAddress?.let { address ->
        selectedCityBlock = registrationCityBlocks.firstOrNull { it.wardId == address.wardId }
      }
    })

    viewModel.zipCodeResult.observe(viewLifecycleOwner, EventObserver { status ->
      if (status.getAddress() != null) {
        val addressList = status.getAddress()
        // Runs when a row in the bottom sheet is picked.
        val callback = { address: Address ->
          addressBottomSheetDialog?.dismiss()
          requireView().findViewById<AppCompatEditText>(R.id.et_zipcode).clearFocus()

          try {
            // Stored before the district and ward requests so that their observers can match its
            // ids when the lists arrive.
            zipCodeAddress = address

            // Needs registrationAreas to be loaded already. With no match, selectedArea stays null
            // and the area field is set to empty text.
            selectedArea = registrationAreas.firstOrNull { it.areaId == address.areaId }

            requireView().findViewById<AppCompatEditText>(R.id.tv_area)
              .setText(selectedArea?.name)
            address.areaId?.let { viewModel.getDistrict(it) }
            address.districtId?.let { viewModel.getWards(it) }
            // District and ward labels come straight from the address, not from the lists that are
            // still being fetched.
            requireView().findViewById<AppCompatEditText>(R.id.tv_district)
              .setText(zipCodeAddress?.disNamed)
            requireView().findViewById<AppCompatEditText>(R.id.tv_city_block)
              .setText(zipCodeAddress?.wardNamed)
          } catch (e: Exception) {
            e.printStackTrace()
          }

        }

        // Closes any sheet left over from an earlier search before building a new one.
        addressBottomSheetDialog?.dismiss()
        // Without an attached activity the sheet stays null, and the safe calls below on it do
        // nothing.
        addressBottomSheetDialog = activity?.let { BottomSheetDialog(it) }
        val view = layoutInflater.inflate(R.layout.bottom_sheet_zipcode_address, null, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rc_address)
        adapter = LocationAdapter(addressList, callback)

        recyclerView.layoutManager = LinearLayoutManager(getActivity())
        recyclerView.adapter = adapter
        view.findViewById<LoadingButton>(R.id.lb_close).setOnClickListener {
          addressBottomSheetDialog?.dismiss()
        }
        addressBottomSheetDialog?.setContentView(view)
        addressBottomSheetDialog?.show()
      }
    })

    viewModel.checkEmailStatus.observe(viewLifecycleOwner, EventObserver { response ->

      viewModel.email = requireView().findViewById<AppCompatEditText>(R.id.et_email).text.toString()
      viewModel.password =
        requireView().findViewById<AppCompatEditText>(R.id.et_password).text.toString()

      // Prevents navigating twice, since navigate with this action throws once the current
      // destination is no longer this fragment.
      if (findNavController().currentDestination?.id == R.id.accountInputFragment) {
        findNavController().navigate(
          R.id.action_accountInputFragment_to_authenCodeInputFragment, Bundle().also {
            // A missing email or id is passed on as an empty string.
            it.putString("userEmail", response.getEmail() ?: "")
            it.putString("userId", response.getId() ?: "")
            it.putInt("CountDownTimer", -1)
          })
      }
    })


    val termClick = object : ClickableSpan() {
      override fun onClick(textSpan: View) {
        // Opens the terms URL in any app that handles it. Failures, such as no handler, are caught
        // and only logged.
        registrationResponse?.terms?.let { url ->
          try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the link colour from the base style but drops the underline.
        ds.isUnderlineText = false
      }
    }

    val privacyClick = object : ClickableSpan() {
      override fun onClick(textSpan: View) {
        registrationResponse?.policy?.let { url ->
          try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
      }
    }

    // Only Japanese and English get clickable links. Any other language leaves the text as the
    // layout sets it.
    when (AppSingleton.lang) {
      "ja" -> {
        try {
          val termText = resources.getString(
            R.string.by_tapping_sign_up_you_agree_to_our_terms_and_conditions_and_privacy_policy
          )

          val termCondition = SpannableString(
            resources.getString(
              R.string.by_tapping_sign_up_you_agree_to_our_terms_and_conditions_and_privacy_policy
            )
          )

          // The span runs from the first 規約 to just past the first 約. If a marker is missing,
          // indexOf returns -1 and setSpan throws, so the plain text is kept.
          termCondition.setSpan(
            termClick,
            termText.indexOf("規約"),
            termText.indexOf("約") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )

          // The span ends one past the first ーに, so it includes the ー but not the に.
          termCondition.setSpan(
            privacyClick,
            termText.indexOf("プライバシーポリシー"),
            termText.indexOf("ーに") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )

          requireView().findViewById<TextView>(R.id.tv_term).text = termCondition
          // LinkMovementMethod makes the spans respond to taps, and the transparent highlight
          // hides the tap colour.
          requireView().findViewById<TextView>(R.id.tv_term).movementMethod =
            LinkMovementMethod.getInstance()
          requireView().findViewById<TextView>(R.id.tv_term).highlightColor = Color.TRANSPARENT
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
      "en" -> {
        try {
          val termText = resources.getString(
            R.string.by_tapping_sign_up_you_agree_to_our_terms_and_conditions_and_privacy_policy
          )

          val termCondition = SpannableString(
            resources.getString(
              R.string.by_tapping_sign_up_you_agree_to_our_terms_and_conditions_and_privacy_policy
            )
          )

          // For text containing "our Terms and Conditions", the span starts at Terms and ends
          // after Conditions, covering all three words.
          termCondition.setSpan(
            termClick,
            termText.indexOf("Terms"),
            termText.indexOf("Conditions") + "Conditions".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )

          // Covers the 14 characters of "Privacy Policy", starting at Privacy.
          termCondition.setSpan(
            privacyClick,
            termText.indexOf("Privacy"),
            termText.indexOf("Privacy") + "Privacy Policy".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )

          requireView().findViewById<TextView>(R.id.tv_term).text = termCondition
          requireView().findViewById<TextView>(R.id.tv_term).movementMethod =
            LinkMovementMethod.getInstance()
          requireView().findViewById<TextView>(R.id.tv_term).highlightColor = Color.TRANSPARENT
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    }
  }

  /**
   * Shows the server label as the hint and adds " (*)" when mandatory is exactly "1", so label
   * Email with mandatory "1" gives "Email (*)". A blank label keeps the layout's hint, and a null
   * field does nothing.
   */
  fun setHint(text: EditText?, item: RegistrationItem) {
    if (!item.label.isNullOrBlank()) {
      if (item.mandatory == "1") {
        text?.hint = item.label + " (*)"
      } else {
        text?.hint = item.label
      }
    }
  }
}
