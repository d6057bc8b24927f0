package net.fennovio.records;

/**
 * One saved part as PartListAdapter shows it. id is the partlist row id as text.
 */
public class PartItem {

    String id;
    String part;

    public PartItem(String id, String part) {
        this.id = id;
        this.part = part;
    }
}
