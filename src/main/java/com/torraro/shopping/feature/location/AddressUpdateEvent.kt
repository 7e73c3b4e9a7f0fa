package com.torraro.shopping.feature.location

/**
 * An empty class: its instances carry no data.
 */
class AddressUpdateEvent
