/*
 * Declares an empty class with no members or behaviour.
 */
package com.torraro.shopping.core.data.source.local.converter

class PaymentDataConverter
