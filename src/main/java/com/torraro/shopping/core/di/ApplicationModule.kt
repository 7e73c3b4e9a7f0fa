/*
 * Empty class; the provider factories take an instance and only null-check it.
 */
package com.torraro.shopping.core.di

class ApplicationModule {

}
