package peldara.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** A target joined to a bean's outputs in the tests: records what it is sent, in order. */
public class Recorder {
    public final List<Object> calls = new ArrayList<>();

    public void clicked() { calls.add("clicked"); }
    public void text(String theText) { calls.add(theText); }
    public void dataChanged() { calls.add("dataChanged"); }
    public void cellsChanged(Integer theCount, Vector theCells) { calls.add(theCount); calls.add(theCells); }
    public void stateChanged(Boolean theState) { calls.add(theState); }
}
