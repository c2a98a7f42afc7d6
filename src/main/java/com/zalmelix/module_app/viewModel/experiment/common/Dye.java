package com.zalmelix.module_app.viewModel.experiment.common;

import java.util.Objects;

/**
 * A fluorescent dye and the channel it is read on. Channels count from 1. Two dyes are equal when
 * name and channel are equal.
 */
public class Dye implements Cloneable {
    private String name;
    private int channel;

    public Dye() {
    }

    public Dye(String name, int channel) {
        this.name = name;
        this.channel = channel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public Dye clone() {
        try {
            return (Dye) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Dye)) return false;
        Dye dye = (Dye) o;
        return channel == dye.channel && Objects.equals(name, dye.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, channel);
    }
}
