/*
 * Holds one selectable list entry: content is its label and isSlected whether it is chosen. The
 * public fields and the accessors read and write the same state. Serializable lets it travel in
 * Intents or Bundles.
 */
package com.quatavel.icamback.process.model;

import java.io.Serializable;

public class Process implements Serializable {

    public String content;
    public boolean isSlected;


    public boolean isSlected() {
        return isSlected;
    }

    public void setSlected(boolean slected) {
        isSlected = slected;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
