// Stand-in for the persistentsearch library's SearchBox (a search widget). No registry serves the
// library with the members the app calls, so this plain replacement is written from the app's callers.
package com.quinny898.library.persistentsearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A search field with a loading spinner, above a list of results. The searchables are the results
 * set on the box; updateResults() shows them (only those containing the search text when the
 * filter is on). Typing reports a changed or cleared term, the keyboard's search key and a tap on a
 * result report a search.
 */
public class SearchBox extends LinearLayout {

    public interface SearchListener {
        void onSearchOpened();

        void onSearchCleared();

        void onSearchClosed();

        void onSearchTermChanged();

        void onSearch(String result);
    }

    private static final int VOICE_RECOGNITION_CODE = 1234;

    private final EditText mSearchField;
    private final ProgressBar mLoading;
    private final ListView mResultsList;
    private final ArrayAdapter<SearchResult> mResults;
    private final ArrayList<SearchResult> mSearchables = new ArrayList<>();
    private SearchListener mListener;
    private boolean mFilterEnabled = true;
    private boolean mOpen;

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        mSearchField = new EditText(context);
        mSearchField.setSingleLine();
        mSearchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bar.addView(mSearchField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        bar.addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mResults = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new ArrayList<SearchResult>());
        mResultsList = new ListView(context);
        mResultsList.setAdapter(mResults);
        mResultsList.setVisibility(GONE);
        addView(mResultsList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mSearchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener == null) {
                    return;
                }
                if (s.length() == 0) {
                    mListener.onSearchCleared();
                } else {
                    mListener.onSearchTermChanged();
                }
            }
        });
        mSearchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(getSearchText());
                return true;
            }
        });
        mResultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                search(mResults.getItem(position).title);
            }
        });
    }

    public void setSearchListener(SearchListener listener) {
        mListener = listener;
    }

    /**
     * The logo text is shown as the empty field's hint.
     */
    public void setLogoText(String text) {
        mSearchField.setHint(text);
    }

    public void setFilterEnabled(boolean enabled) {
        mFilterEnabled = enabled;
    }

    public String getSearchText() {
        return mSearchField.getText().toString();
    }

    public void setSearchString(String text) {
        mSearchField.setText(text);
        mSearchField.setSelection(mSearchField.length());
    }

    public void showLoading(boolean show) {
        mLoading.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSearchables(ArrayList<SearchResult> searchables) {
        mSearchables.clear();
        mSearchables.addAll(searchables);
    }

    public void clearSearchable() {
        mSearchables.clear();
    }

    public void clearResults() {
        mResults.clear();
    }

    public void updateResults() {
        String term = getSearchText().toLowerCase();
        mResults.clear();
        for (SearchResult result : mSearchables) {
            if (!mFilterEnabled || result.title.toLowerCase().contains(term)) {
                mResults.add(result);
            }
        }
    }

    public void toggleSearch() {
        InputMethodManager input =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mOpen = !mOpen;
        mResultsList.setVisibility(mOpen ? VISIBLE : GONE);
        if (mOpen) {
            mSearchField.requestFocus();
            input.showSoftInput(mSearchField, 0);
        } else {
            mSearchField.clearFocus();
            input.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (mListener != null) {
            if (mOpen) {
                mListener.onSearchOpened();
            } else {
                mListener.onSearchClosed();
            }
        }
    }

    /**
     * Shows the box and opens the search. The stand-in does not animate from the menu item.
     */
    public void revealFromMenuItem(int id, Activity activity) {
        setVisibility(VISIBLE);
        if (!mOpen) {
            toggleSearch();
        }
    }

    /**
     * Hides the box at once, without the circular animation the library plays, and ignores the
     * activity. Unlike toggleSearch, it leaves mOpen, the results list and the keyboard as they
     * are. So while the search is still open, a later revealFromMenuItem only makes the box
     * visible again and does not call toggleSearch.
     */
    public void hideCircularly(Activity activity) {
        setVisibility(GONE);
    }

    /**
     * Opens the system speech recogniser when the device has one.
     */
    public void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        if (getContext() instanceof Activity
                && intent.resolveActivity(getContext().getPackageManager()) != null) {
            ((Activity) getContext()).startActivityForResult(intent, VOICE_RECOGNITION_CODE);
        }
    }

    private void search(String text) {
        if (mListener != null) {
            mListener.onSearch(text);
        }
    }
}
