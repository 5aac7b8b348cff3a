package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (normally generated per app). It hands every layout on to the
 * app's own mapper, com.stream.aplikasi.DataBinderMapperImpl, which lists the libraries' mappers.
 * That mapper is named, not referenced: MergedDataBinderMapper loads it on first use.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.stream.aplikasi");
  }
}
