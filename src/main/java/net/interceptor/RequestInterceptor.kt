package net.interceptor

import decorator.Decorator

/**
 * A request decorator registered on an API client.
 */
interface RequestInterceptor : Decorator
