package com.torraro.shopping.core.di

import android.content.Context

/**
 * Holds the given Context for as long as the handler lives.
 */
class NetworkHandler(private val context: Context){
}
