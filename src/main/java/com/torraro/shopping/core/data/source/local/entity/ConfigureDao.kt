/*
 * DAO interface with no queries, exposed by AppDatabase's configureDao accessor.
 */
package com.torraro.shopping.core.data.source.local.entity

interface ConfigureDao
