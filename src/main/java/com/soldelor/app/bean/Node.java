/*
 * Forms a doubly linked chain of nodes, each holding one list of LeadSubcategory entries and links
 * to the previous and next node.
 */
package com.soldelor.app.bean;

import java.util.List;

public class Node {
    private List<LeadSubcategory> data;
    private Node prev;
    private Node next;

    public List<LeadSubcategory> getData() {
        return data;
    }

    public void setData(List<LeadSubcategory> data) {
        this.data = data;
    }

    public Node getPrev() {
        return prev;
    }

    /**
     * Sets only this node's back link; the caller must also call setNext on the other node to keep
     * both directions consistent.
     */
    public void setPrev(Node prev) {
        this.prev = prev;
    }

    public void setNext(Node next) {
        this.next = next;
    }
}
