/*
 * Carries one CardItem in a mutable property and nothing else.
 */
package com.torraro.shopping.feature.card.event

import com.torraro.shopping.core.data.source.local.entity.CardItem

class SelectedCardEvent(var cardItem: CardItem)
