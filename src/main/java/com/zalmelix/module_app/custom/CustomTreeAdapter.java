package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.custom.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Folding file tree for the file dialogs. It starts with the top-level nodes; clicking a folder
 * with children shows or hides them. Children are looked up in allNodes by parentId. Each row is
 * a custom_tree_item bound to variableId; the row indents itself by the node's level.
 */
public class CustomTreeAdapter extends BaseAdapter {
    public interface OnItemClick {
        void onClick(TreeNode node);
    }

    private final List<TreeNode> visibleNodes;
    private final List<TreeNode> allNodes;
    private final int variableId;
    private final LayoutInflater inflater;
    private OnItemClick mOnItemClick;

    /**
     * Keeps its own list of shown nodes, so the caller's topNodes is not changed by folding.
     */
    public CustomTreeAdapter(Context context, List<TreeNode> topNodes, List<TreeNode> allNodes, int variableId) {
        this.visibleNodes = new ArrayList<>(topNodes);
        this.allNodes = allNodes;
        this.variableId = variableId;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewDataBinding dataBinding;
        if (view == null) {
            dataBinding = DataBindingUtil.inflate(inflater, R.layout.custom_tree_item, viewGroup, false);
        } else {
            dataBinding = DataBindingUtil.getBinding(view);
        }
        TreeNode node = visibleNodes.get(position);
        dataBinding.setVariable(variableId, node);

        // The node is taken now, not at click time, because folding shifts positions.
        dataBinding.getRoot().setOnClickListener(v -> onNodeClick(node));
        return dataBinding.getRoot();
    }

    /**
     * Folds or unfolds a folder that has children, then reports the click for every node.
     */
    private void onNodeClick(TreeNode node) {
        if (node.getIsDir() && node.getHasChildren()) {
            if (node.isExpanded()) {
                collapse(node);
            } else {
                expand(node);
            }
            notifyDataSetChanged();
        }
        if (mOnItemClick != null) {
            mOnItemClick.onClick(node);
        }
    }

    private void expand(TreeNode node) {
        int insertAt = visibleNodes.indexOf(node) + 1;
        for (TreeNode child : allNodes) {
            if (child.getParentId() == node.getId()) {
                visibleNodes.add(insertAt++, child);
            }
        }
        node.setExpanded(true);
    }

    /**
     * Hides every shown node below this one, at any depth, and folds them too, so unfolding again
     * shows only the direct children.
     */
    private void collapse(TreeNode node) {
        int index = visibleNodes.indexOf(node) + 1;
        while (index < visibleNodes.size() && visibleNodes.get(index).getLevel() > node.getLevel()) {
            visibleNodes.remove(index).setExpanded(false);
        }
        node.setExpanded(false);
    }
}
