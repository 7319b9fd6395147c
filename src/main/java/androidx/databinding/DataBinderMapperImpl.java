package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates. Like the one Gradle generates, it adds
 * the application module's mapper; MergedDataBinderMapper then adds every mapper that
 * collectDependencies names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Only the host module's mapper is added here; any other module's mapper must come in through
   * some mapper's collectDependencies list.
   */
  DataBinderMapperImpl() {
    addMapper(new com.example.module_hzd_host.DataBinderMapperImpl());
  }
}
