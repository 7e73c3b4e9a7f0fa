package com.torraro.shopping.feature.account
