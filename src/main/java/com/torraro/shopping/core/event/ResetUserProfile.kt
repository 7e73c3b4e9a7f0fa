/*
 * Empty marker class with no fields, so it is told apart only by its type.
 */
package com.torraro.shopping.core.event

class ResetUserProfile
