package androidx.databinding;

/** Written as the data-binding compiler would: DataBindingUtil loads it by this name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torraro.shopping.DataBinderMapperImpl());
  }
}
