/*
 * Holds no fields or methods; only the class type itself carries meaning.
 */
package com.torraro.shopping.feature.card.event

class RefreshCreditCard
