package com.caltenor.common.utils

/**
 * Registered in Koin (DomainModuleInit); nothing uses it yet.
 */
class KotlinUtils
