// Stand-in for me.yokeyword.indexablerv.IndexableLayout (IndexableRecyclerView, not served by any registry):
// a RecyclerView listing the adapter's items grouped under A-Z index titles (sorted by the pinyin of each item's
// index field), header blocks on top, and a touchable A-Z bar on the right that scrolls to a section.
// Pinyin: android.icu Han-Latin transliteration (API 29+), else the initial letters found through the Chinese collator.
// A field written "#pinyin#name" gives its own pinyin (for names with a polyphonic character).
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IndexableLayout extends FrameLayout {
    public static final int MODE_FAST = 0;
    public static final int MODE_ALL_LETTERS = 1;

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_HEADER_BASE = 1000;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final InnerAdapter innerAdapter = new InnerAdapter();
    private final List<SimpleHeaderAdapter> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final List<String> barLetters = new ArrayList<>();
    private IndexableAdapter adapter;
    private int compareMode = MODE_FAST;
    private boolean indexBarVisible = true;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(innerAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        indexBar.setPadding(pad, pad, pad, pad);
        LayoutParams barParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL);
        addView(indexBar, barParams);
        indexBar.setOnTouchListener(this::onBarTouch);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        refresh();
    }

    public void setCompareMode(int mode) {
        this.compareMode = mode;
        refresh();
    }

    public <T> void addHeaderAdapter(SimpleHeaderAdapter<T> header) {
        headers.add(header);
        refresh();
    }

    public <T> void removeHeaderAdapter(SimpleHeaderAdapter<T> header) {
        headers.remove(header);
        refresh();
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBarVisible = visible;
        indexBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        rows.clear();
        barLetters.clear();
        for (int h = 0; h < headers.size(); h++) {
            SimpleHeaderAdapter header = headers.get(h);
            if (header.getIndex() != null) barLetters.add(header.getIndex());
            if (header.getIndexTitle() != null) {
                rows.add(new Row(TYPE_TITLE, header.getIndex(), header.getIndexTitle(), null, -1, header));
            }
            List list = header.getDatas();
            if (list == null) continue;
            for (int i = 0; i < list.size(); i++) {
                rows.add(new Row(TYPE_HEADER_BASE + h, header.getIndex(), null, list.get(i), i, header));
            }
        }
        List datas = adapter == null ? null : adapter.getItems();
        if (datas != null) {
            List<Row> content = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = (IndexableEntity) datas.get(i);
                String field = entity.getFieldIndexBy();
                String pinyin;
                if (field != null && field.startsWith("#") && field.indexOf('#', 1) > 1) {
                    int end = field.indexOf('#', 1);
                    pinyin = field.substring(1, end).toLowerCase(Locale.ROOT);
                    field = field.substring(end + 1);
                    entity.setFieldIndexBy(field);
                } else {
                    pinyin = toPinyin(field);
                }
                entity.setFieldPinyinIndexBy(pinyin);
                char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
                String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                Row row = new Row(TYPE_CONTENT, letter, null, entity, i, null);
                row.pinyin = pinyin;
                content.add(row);
            }
            Collections.sort(content, (a, b) -> {
                int c = compareLetters(a.index, b.index);
                if (c != 0 || compareMode != MODE_ALL_LETTERS) return c;
                return a.pinyin.compareTo(b.pinyin);
            });
            String current = null;
            for (Row row : content) {
                if (!row.index.equals(current)) {
                    current = row.index;
                    rows.add(new Row(TYPE_TITLE, current, current, null, -1, null));
                    barLetters.add(current);
                }
                rows.add(row);
            }
        }
        buildIndexBar();
        innerAdapter.notifyDataSetChanged();
    }

    private static int compareLetters(String a, String b) {
        if (a.equals(b)) return 0;
        if ("#".equals(a)) return 1;
        if ("#".equals(b)) return -1;
        return a.compareTo(b);
    }

    private void buildIndexBar() {
        indexBar.removeAllViews();
        for (String letter : barLetters) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(11);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setGravity(Gravity.CENTER);
            indexBar.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        indexBar.setVisibility(indexBarVisible && !barLetters.isEmpty() ? VISIBLE : GONE);
    }

    /**
     * Touching the bar only jumps the list to the first row of the touched letter; the library's
     * IndexableLayout also shows the touched letter in an overlay (centre or Material style) and
     * keeps a sticky section title, and this stub draws neither.
     */
    private boolean onBarTouch(View v, MotionEvent event) {
        if (barLetters.isEmpty() || indexBar.getHeight() == 0) return false;
        float y = event.getY() - indexBar.getPaddingTop();
        int inner = indexBar.getHeight() - indexBar.getPaddingTop() - indexBar.getPaddingBottom();
        int pos = (int) (y / inner * barLetters.size());
        pos = Math.max(0, Math.min(barLetters.size() - 1, pos));
        String letter = barLetters.get(pos);
        for (int i = 0; i < rows.size(); i++) {
            if (letter.equals(rows.get(i).index)) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                break;
            }
        }
        return true;
    }

    private static final String[] BOUNDARIES = {"阿", "芭", "擦", "搭", "蛾", "发", "噶", "哈", "击", "喀", "垃", "妈", "拿",
            "哦", "啪", "期", "然", "撒", "塌", "挖", "昔", "压", "匝"};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    static String toPinyin(String text) {
        if (text == null) return "";
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                android.icu.text.Transliterator t =
                        android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
                return t.transliterate(text).replace(" ", "");
            } catch (RuntimeException | LinkageError ignored) {
                // fall through to the collator initials
            }
        }
        Collator collator = Collator.getInstance(Locale.CHINA);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 128) {
                sb.append(Character.toLowerCase(c));
                continue;
            }
            String s = String.valueOf(c);
            char letter = 0;
            for (int j = BOUNDARIES.length - 1; j >= 0; j--) {
                if (collator.compare(s, BOUNDARIES[j]) >= 0) {
                    letter = LETTERS.charAt(j);
                    break;
                }
            }
            if (letter != 0) sb.append(Character.toLowerCase(letter));
        }
        return sb.toString();
    }

    private static final class Row {
        final int type;
        final String index;
        final String title;
        final Object data;
        final int originalPosition;
        final SimpleHeaderAdapter header;
        String pinyin = "";

        Row(int type, String index, String title, Object data, int originalPosition, SimpleHeaderAdapter header) {
            this.type = type;
            this.index = index;
            this.title = title;
            this.data = data;
            this.originalPosition = originalPosition;
            this.header = header;
        }
    }

    private final class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) return adapter.onCreateTitleViewHolder(parent);
            if (viewType == TYPE_CONTENT) return adapter.onCreateContentViewHolder(parent);
            return headers.get(viewType - TYPE_HEADER_BASE).onCreateContentViewHolder(parent);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.data);
                IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                if (listener != null) {
                    holder.itemView.setOnClickListener(v -> {
                        int current = holder.getAdapterPosition();
                        if (current == RecyclerView.NO_POSITION) return;
                        Row r = rows.get(current);
                        listener.onItemClick(v, r.originalPosition, current, r.data);
                    });
                }
            } else {
                row.header.onBindContentViewHolder(holder, row.data);
            }
        }
    }
}
