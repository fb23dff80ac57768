package com.core.webview;

/**
 * Holds no layouts itself; it only exposes the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends app.databinding.EmptyModuleMapper {
}
