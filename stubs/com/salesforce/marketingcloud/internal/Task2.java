// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds five of its files, this is one they use.
// A named unit of work; run() runs execute() on the calling thread.
package com.salesforce.marketingcloud.internal;

public abstract class Task2 implements Runnable {

    private final String name;

    protected Task2(String name) {
        this.name = name;
    }

    protected abstract void execute();

    @Override
    public final void run() {
        execute();
    }

    @Override
    public String toString() {
        return name;
    }
}
