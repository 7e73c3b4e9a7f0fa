/*
 * Receives the date chosen in a date picker and writes it into the shared Calendar. It then opens
 * the owner's time picker with that Calendar.
 */
package com.torraro.shopping.feature.checkout

import android.app.DatePickerDialog
import android.widget.DatePicker

import java.util.Calendar

class DatePickerDateSetListener(private val owner: CartConfirmFragment, private val newDateTime: Calendar) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        newDateTime.set(year, month, dayOfMonth)
        owner.showTimePickerDialog(newDateTime)
    }
}
