// Stand-in for me.yokeyword.indexablerv.IndexableEntity (IndexableRecyclerView, not served by any registry):
// an item of an indexed list names the field it is indexed by and receives back the cleaned name and its pinyin.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
