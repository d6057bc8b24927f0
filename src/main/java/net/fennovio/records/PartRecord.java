package net.fennovio.records;

// The instance object to send data to and from the partlist table

public class PartRecord {

    /**
     * id maps to the INTEGER PRIMARY KEY column of partlist, name to its name column.
     */
    int id;
    String name;

    /**
     * Used by the query loop, which fills each field through its setter.
     */
    public PartRecord() {

    }

    /**
     * For a part not yet saved. id stays 0, and insertPart never writes it, so SQLite assigns the
     * key.
     */
    public PartRecord(String part) {
        this.name = part;
    }

    // getting ID
    public int getId() {
        return id;
    }

    // setting id
    public void setId(int id) {
        this.id = id;
    }

    // setting name
    public void setName(String name) {
        this.name = name;
    }

    // getting name
    public String getName() {
        return this.name;
    }

    // getting part, the same field as name
    public String getPart() {
        return this.name;
    }
}
