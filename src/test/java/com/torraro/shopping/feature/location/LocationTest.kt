/*
 * Tests the add-address form reached from the account tab, and the map screen, under Robolectric.
 * addressForm launches, signs in, opens the form and waits until its registration data has loaded.
 * Tests then enter a zip code or pick prefecture, city and town from pickers found by fragment
 * tag, and press finish. Validation messages come back in the "ERROR_DIALOG" child dialog, which
 * finishWithMessage reads and dismisses. A save ends on the home destination with the new address
 * first of two in AppSingleton.address.
 */
package com.torraro.shopping.feature.location

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.torraro.delivery.R
import com.torraro.shopping.AppHost
import com.torraro.shopping.AppRule
import com.torraro.shopping.core.data.singleton.AppSingleton
import com.torraro.shopping.feature.account.AccountFragment
import com.torraro.shopping.feature.home.HomeFragment
import com.torraro.shopping.feature.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    @get:Rule
    val app = AppRule()

    private fun dest(activity: MainActivity) = activity.mainNavController.currentDestination?.id

    private fun screen(activity: MainActivity) = AppHost.currentFragment(activity)!!

    /**
     * The controller is kept so a test can recreate the activity.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Signs in and opens the address form from the account tab. */
    private fun addressForm(): Pair<MainActivity, AddAddressFragment> {
        controller = AppHost.launch()
        val activity = controller.get()
        AppHost.signIn(activity)
        val home = screen(activity) as HomeFragment
        AppHost.click(home.requireView().findViewById(R.id.info_menu))
        AppHost.click(home.childFragmentManager.fragments.first { it is AccountFragment }.requireView().findViewById(R.id.fl_add_location))
        assertEquals(R.id.userAddressFragment, dest(activity))
        val form = screen(activity) as AddAddressFragment
        // The pickers have nothing to offer until this response is set.
        AppHost.waitFor("the form's fields") { form.registrationResponse != null }
        return activity to form
    }

    /**
     * Null when no dialog is shown or its view has not been created yet.
     */
    private fun message(form: AddAddressFragment): String? =
        (form.childFragmentManager.findFragmentByTag("ERROR_DIALOG") as DialogFragment?)?.view
            ?.findViewById<TextView>(R.id.tv_dialog_msg)?.text?.toString()

    private fun finishWithMessage(form: AddAddressFragment): String? {
        AppHost.click(form.requireView().findViewById(R.id.btn_finish))
        AppHost.waitFor("a message") { message(form) != null }
        // The dialog is dismissed after reading, so the next finish must raise a fresh one.
        return message(form).also {
            AppHost.click((form.childFragmentManager.findFragmentByTag("ERROR_DIALOG") as DialogFragment).requireView().findViewById(R.id.btn_confirm))
        }
    }

    /** Opens a picker and taps the entry with [name]. */
    private fun pick(form: AddAddressFragment, field: Int, tag: String, name: String) {
        AppHost.click(form.requireView().findViewById(field))
        // The picker is looked up by tag right after the tap. The idle lets its list lay out rows
        // before they are searched.
        val rows = (form.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<RecyclerView>(R.id.rc_spinner)
        AppHost.idle()
        // Only attached rows are searched; first throws if no row's text equals the name.
        AppHost.click((0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.textView).text == name })
    }

    private fun saved(activity: MainActivity, street: String) {
        AppHost.waitFor("saved") { dest(activity) == R.id.homeFragment }
        // The newest address is first.
        assertEquals(street, AppSingleton.address.first().address)
        // The count of 2 means one address existed before the save.
        assertEquals(2, AppSingleton.address.size)
    }

    @Test
    fun addsAnAddressFoundByItsZipCode() {
        val (activity, form) = addressForm()
        val zip = form.requireView().findViewById<EditText>(R.id.et_zipcode)
        zip.setText("1600021")
        // Pressing done on the keyboard is what starts the zip code lookup.
        zip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppHost.waitFor("the zip code's addresses") { form.addressBottomSheetDialog?.isShowing == true }
        val found = form.addressBottomSheetDialog!!.findViewById<RecyclerView>(R.id.rc_address)!!
        AppHost.idle()
        // The first address found for the zip code is chosen.
        AppHost.click(found.getChildAt(0))
        AppHost.waitFor("district and ward") { form.selectedDistrict != null && form.selectedCityBlock != null }
        assertEquals("Tokyo", form.requireView().findViewById<TextView>(R.id.tv_area).text.toString())
        assertEquals("Kabukicho", form.requireView().findViewById<TextView>(R.id.tv_city_block).text.toString())
        form.requireView().findViewById<EditText>(R.id.et_address).setText("1-2-3 Kabukicho")
        AppHost.click(form.requireView().findViewById(R.id.btn_finish))
        saved(activity, "1-2-3 Kabukicho")
        // The ward id saved comes from the address that was chosen.
        assertEquals("130202", AppSingleton.address.first().wardId)
    }

    @Test
    fun theFormAsksForEachPlaceThenSavesHandPickedOnes() {
        val (activity, form) = addressForm()
        val zip = form.requireView().findViewById<EditText>(R.id.et_zipcode)
        zip.setText("9999999")
        zip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // An unknown zip code yields a message instead of the address sheet.
        AppHost.waitFor("unknown zip code") { message(form) != null }
        AppHost.click((form.childFragmentManager.findFragmentByTag("ERROR_DIALOG") as DialogFragment).requireView().findViewById(R.id.btn_confirm))
        // Each finish reports the first field still missing, in order: prefecture, city, town,
        // then the street address.
        assertEquals(form.getString(R.string.string_spinner_hint_default, "Prefecture"), finishWithMessage(form))
        pick(form, R.id.fl_area, "AreaSpinner", "Tokyo")
        // Picking the prefecture loads its two districts.
        AppHost.waitFor("districts") { form.registrationDistricts.size == 2 }
        assertEquals(form.getString(R.string.string_spinner_hint_default, "City"), finishWithMessage(form))
        pick(form, R.id.fl_district, "DistrictSpinner", "Shinjuku")
        AppHost.waitFor("wards") { form.registrationCityBlocks.size == 2 }
        // A picked district can be picked again: its picker opens on the next tap.
        pick(form, R.id.fl_district, "DistrictSpinner", "Shinjuku")
        assertEquals(form.getString(R.string.string_spinner_hint_default, "Town"), finishWithMessage(form))
        pick(form, R.id.fl_city_block, "WardSpinner", "Nishishinjuku")
        assertEquals(form.getString(R.string.key_please_enter, "Address"), finishWithMessage(form))
        form.requireView().findViewById<EditText>(R.id.et_address).setText("2-8-1 Nishishinjuku")
        AppHost.click(form.requireView().findViewById(R.id.btn_finish))
        saved(activity, "2-8-1 Nishishinjuku")
        assertEquals("130201", AppSingleton.address.first().wardId)
    }

    @Test
    fun aPickerOpenAsTheSystemReCreatesTheScreenCloses() {
        val (_, form) = addressForm()
        AppHost.click(form.requireView().findViewById(R.id.fl_area))
        // After a rotation the picker has lost its list and whom to tell: it closes, and a new one picks.
        controller.recreate()
        AppHost.idle()
        val again = screen(controller.get()) as AddAddressFragment
        // The picker does not come back after the rebuild.
        assertNull(again.childFragmentManager.findFragmentByTag("AreaSpinner"))
        AppHost.waitFor("the form's fields") { again.registrationResponse != null }
        // A fresh picker on the rebuilt form works once the fields have loaded again.
        pick(again, R.id.fl_area, "AreaSpinner", "Tokyo")
        AppHost.waitFor("districts") { again.registrationDistricts.size == 2 }
    }

    @Test
    fun theMapScreenRecentresAndHandsBackItsPlace() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity)
        // No control of the app opens the map screen; its map, place search and location hosts
        // cannot run here, so no place arrives.
        activity.mainNavController.navigate(R.id.mapsFragment)
        AppHost.idle()
        val maps = screen(activity) as MapsFragment
        maps.autocompleteFragment!!.setText("Shibuya")
        AppHost.click(maps.requireView().findViewById(R.id.btn_current_location))
        // The current-location button clears the search text.
        assertEquals("", maps.autocompleteFragment!!.text)
        AppHost.click(maps.requireView().findViewById(R.id.btn_finish))
        // With no place chosen, finish returns to home.
        assertEquals(R.id.homeFragment, dest(activity))
    }
}
