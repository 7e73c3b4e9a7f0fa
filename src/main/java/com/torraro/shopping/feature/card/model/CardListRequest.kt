/*
 * Subclass of BaseRequest that adds no fields or methods of its own.
 */
package com.torraro.shopping.feature.card.model

import com.torraro.shopping.core.base.BaseRequest

class CardListRequest : BaseRequest()
