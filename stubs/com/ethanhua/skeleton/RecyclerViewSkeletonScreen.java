/*
 * Stand-in for Skeleton's RecyclerViewSkeletonScreen (com.ethanhua.skeleton) in this build: show()
 * puts `count` rows of the placeholder layout on the RecyclerView, hide() puts the real adapter back.
 * The rows are plain: no shimmer, colour or freezing.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> placeholder;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.adapter;
        int layoutRes = builder.layoutRes;
        int count = builder.count;
        placeholder = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    public void show() {
        if (recyclerView.getAdapter() != placeholder) recyclerView.setAdapter(placeholder);
    }

    public void hide() {
        if (recyclerView.getAdapter() != actualAdapter) recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        /**
         * Has no default here, while the real library falls back to its own default item layout
         * when load is never called.
         */
        private int layoutRes;
        private int count = 10;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            adapter = recyclerView.getAdapter();
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder frozen(boolean frozen) {
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder color(int colorRes) {
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
