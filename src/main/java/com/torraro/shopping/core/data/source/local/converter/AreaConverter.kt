/*
 * Fixes ListConverter's type parameter to Any, adding no members.
 */
package com.torraro.shopping.core.data.source.local.converter

class AreaConverter : ListConverter<Any>()
