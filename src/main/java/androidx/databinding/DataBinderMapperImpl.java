package androidx.databinding;

/**
 * The app's root mapper that DataBindingUtil creates: it hands every layout lookup to the
 * app module's own mapper (which adds the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixtabex.DataBinderMapperImpl());
  }
}
