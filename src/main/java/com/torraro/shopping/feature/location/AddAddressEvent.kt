/*
 * Describes an address to add; latitude and longitude default to null.
 */
package com.torraro.shopping.feature.location

class AddAddressEvent (
    title : String,
    address : String,
    type : String,
    storelocationid : String,
    latitude: Double ? =null,
    longitude: Double ? = null
)
