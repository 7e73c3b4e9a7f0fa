/*
 * Displays a list of CardItem rows in a RecyclerView, each showing the card number and a logo
 * chosen from its type. onCreateViewHolder inflates item_credit_card. onBindViewHolder fills each
 * row from cards by position and sends a tap anywhere on the row to itemClick with that card. The
 * companion cardLogo maps a cardType string to a drawable, and @JvmStatic also lets Java code call
 * it as CardAdapter.cardLogo. enableArrow is public and is read on every bind.
 */
package com.torraro.shopping.feature.card.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torraro.delivery.R
import com.torraro.shopping.core.data.source.local.entity.CardItem
import com.torraro.shopping.feature.card.enum_.CreditCardType
import kotlinx.android.synthetic.main.item_credit_card.view.*

class CardAdapter(private var cards: List<CardItem>,
                  var enableArrow: Boolean,
                  private val itemClick: (CardItem) -> Unit) : RecyclerView
.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val card = cards[i]
        holder.itemView.apply {
            card_number.text = card.cardNumber
            // The listener is replaced on every bind, so a recycled row reports the card it
            // currently shows.
            setOnClickListener {
                itemClick.invoke(card)
            }
            // cardLogo runs only when cardType is non-null. A null type or one that matches no
            // CreditCardType entry leaves the ImageView empty.
            iv_card_type.setImageDrawable(null)
            card.cardType?.let { cardLogo(holder.itemView.context, iv_card_type, it) }

            if(!enableArrow){
                iv_arrow.visibility= View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    i: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R
            .layout.item_credit_card,
                parent,
                false))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        @JvmStatic
        fun cardLogo(context: Context, iv: ImageView, cardType: String) {
            when (cardType) {
                CreditCardType.VISA.type -> iv.setImageResource(R.drawable
                    .ic_visa)
                CreditCardType.MASTERCARD.type -> iv.setImageResource(R
                    .drawable
                    .ic_mastercard)
                CreditCardType.AMEX.type -> iv.setImageResource(R
                    .drawable
                    .ic_amex)
                CreditCardType.DINERS_CLUB.type -> iv.setImageResource(R
                    .drawable
                    .ic_diners_club)
                CreditCardType.DISCOVER.type -> iv.setImageResource(R
                    .drawable
                    .ic_discover)
                CreditCardType.JCB.type -> iv.setImageResource(R.drawable
                    .ic_jcb)
            }
        }
    }
}
