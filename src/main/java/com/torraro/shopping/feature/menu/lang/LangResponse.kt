/*
 * Result of a language change, carrying only the fields inherited from the base response.
 */
package com.torraro.shopping.feature.menu.lang

import com.torraro.shopping.core.base.BaseResponse

class LangResponse:BaseResponse(){

}
