/*
 * Open generic base with no members; subclasses only choose T.
 */
package com.torraro.shopping.core.data.source.local.converter

open class ListConverter<T>
