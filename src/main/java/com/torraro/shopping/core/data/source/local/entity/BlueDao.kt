/*
 * DAO interface with no queries, exposed by AppDatabase's blueDao accessor.
 */
package com.torraro.shopping.core.data.source.local.entity

interface BlueDao
