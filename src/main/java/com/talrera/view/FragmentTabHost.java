/*
 * setup must run before addTab or clearAllTabs, since both use the FragmentManager and the TabHost
 * parts it creates. addTab keeps tabs in the same order as TabHost's own tabs, so the current tab
 * index is also an index into tabs. onTabChanged does all fragment work in one transaction, then
 * forwards the tag to the listener stored by setOnTabChangedListener.
 */
package com.talrera.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A TabHost whose tabs are fragments in the container given to setup. The current tab's fragment is shown and the
 * others stay added but hidden (onHiddenChanged tells them), so a tab keeps its view while another is up; clearing
 * the tabs removes their fragments, so a new set of tabs starts with its own.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final List<Tab> tabs = new ArrayList<>();
    private FragmentManager manager;
    private int containerId;
    private OnTabChangeListener listener;
    private Fragment current;

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // the tab row and the (empty) tab content that TabHost.setup looks for
        TabWidget tabWidget = new TabWidget(context);
        tabWidget.setId(android.R.id.tabs);
        addView(tabWidget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        FrameLayout content = new FrameLayout(context);
        content.setId(android.R.id.tabcontent);
        addView(content, new LayoutParams(0, 0));
        setup();
        this.manager = manager;
        this.containerId = containerId;
        // super is called directly because this class's own setOnTabChangedListener only stores an
        // outside listener.
        super.setOnTabChangedListener(this);
    }

    public void addTab(TabSpec spec, Class<?> type, Bundle args) {
        // TabHost needs content for every spec, so each tab gets a throwaway empty View; the real
        // page is the fragment.
        spec.setContent(tag -> new View(getContext()));
        // The Tab is recorded before addTab(spec) because adding the first tab makes TabHost
        // select it and call onTabChanged, which must already find it in tabs.
        tabs.add(new Tab(spec.getTag(), type, args));
        addTab(spec);
    }

    @Override
    public void clearAllTabs() {
        super.clearAllTabs();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Tab tab : tabs) {
            if (tab.fragment != null) {
                transaction.remove(tab.fragment);
            }
        }
        transaction.commit();
        tabs.clear();
        current = null;
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    /** The tab at the current index is shown, the last one hidden; its fragment is made the first time. */
    @Override
    public void onTabChanged(String tabId) {
        // An index outside the recorded tabs does nothing, not even the listener call.
        if (getCurrentTab() < 0 || getCurrentTab() >= tabs.size()) {
            return;
        }
        Tab tab = tabs.get(getCurrentTab());
        // The transaction is skipped when the tab's fragment is already the one shown; a null
        // fragment never matches, so a first visit always builds.
        if (tab.fragment == null || tab.fragment != current) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (current != null) {
                transaction.hide(current);
            }
            if (tab.fragment == null) {
                // The manager may already hold a fragment with this tag, for example one restored
                // after the activity was recreated, so it is reused rather than added twice.
                tab.fragment = manager.findFragmentByTag(tab.tag);
            }
            if (tab.fragment == null) {
                tab.fragment = manager.getFragmentFactory().instantiate(getContext().getClassLoader(), tab.type.getName());
                tab.fragment.setArguments(tab.args);
                transaction.add(containerId, tab.fragment, tab.tag);
            } else {
                transaction.show(tab.fragment);
            }
            transaction.commit();
            // commit runs later, so current can point to a fragment that is not yet added;
            // getCurrentFragment checks isAdded for that reason.
            current = tab.fragment;
        }
        if (listener != null) {
            listener.onTabChanged(tab.tag);
        }
    }

    /** The current tab's fragment, once the manager has added it. */
    public Fragment getCurrentFragment() {
        return current != null && current.isAdded() ? current : null;
    }

    private static final class Tab {
        final String tag;
        final Class<?> type;
        final Bundle args;
        Fragment fragment;

        Tab(String tag, Class<?> type, Bundle args) {
            this.tag = tag;
            this.type = type;
            this.args = args;
        }
    }
}
