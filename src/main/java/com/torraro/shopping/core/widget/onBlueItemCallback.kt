/*
 * Declares an empty interface with no members, so implementing it needs no code.
 */
package com.torraro.shopping.core.widget

interface onBlueItemCallback
