package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name. It merges the modules' mappers; each
 * one adds the mappers of the modules it depends on through collectDependencies. A module's mapper
 * is added here once its part is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.core.common.DataBinderMapperImpl());
    addMapper(new com.core.member.DataBinderMapperImpl());
    addMapper(new com.core.permission.DataBinderMapperImpl());
    addMapper(new com.core.rtc.DataBinderMapperImpl());
    addMapper(new com.core.uikit.DataBinderMapperImpl());
    addMapper(new com.member.DataBinderMapperImpl());
    addMapper(new com.quararo.iwee.live.live.DataBinderMapperImpl());
    addMapper(new com.quararo.common.DataBinderMapperImpl());
    addMapper(new com.zaldanor.evbero.DataBinderMapperImpl());
  }
}
