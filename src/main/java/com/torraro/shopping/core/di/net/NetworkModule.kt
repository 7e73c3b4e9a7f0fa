/*
 * Empty class; the network provider factories receive an instance and only null-check it.
 */
package com.torraro.shopping.core.di.net

class NetworkModule {

}
