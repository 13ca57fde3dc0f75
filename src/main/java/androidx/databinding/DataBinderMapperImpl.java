package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads. The app itself uses view binding only, so it
 * hands data-binding layouts to the dialog library's mapper (which adds the base adapters').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelveto.library_dialog.DataBinderMapperImpl());
  }
}
