/*
 * Keeps eight bytes in one array that is never replaced, so setWwn and setWwnByte change the bytes
 * every holder of the same Wwn sees, while getWwn returns a copy and toString gives hex text.
 */
import java.util.Arrays;

/**
 * An 8-byte World Wide Name. It is not Serializable: every Wwn field of HbaInfo and
 * HbaAttributes is transient and written by hand, one byte at a time.
 */
public class Wwn {

    private final byte[] wwn = new byte[8];

    public Wwn() {
    }

    /**
     * Copies b into this WWN. A shorter array, such as a 6-byte MAC, is right-aligned and the
     * leading bytes stay zero, so new Mac(new Wwn(mac).getWwn()) gives the same MAC back.
     */
    public Wwn(byte[] b) {
	setWwn(b);
    }

    public byte[] getWwn() {
	return wwn.clone();
    }

    /**
     * Copies into this object's own bytes, so references handed out earlier see the change.
     */
    public void setWwn(byte[] b) {
	int n = Math.min(b.length, 8);
	Arrays.fill(wwn, (byte) 0);
	// Takes the last n bytes of b, so a longer array loses its leading bytes: a 10-byte array
	// keeps bytes 2 through 9.
	System.arraycopy(b, b.length - n, wwn, 8 - n, n);
    }

    /**
     * i must lie in 0 to 7.
     */
    public byte getWwnByte(int i) {
	return wwn[i];
    }

    public void setWwnByte(int i, byte b) {
	wwn[i] = b;
    }

    // upper-case hex bytes joined by ':', e.g. 10:00:0A:1B:2C:12:34:56
    public String toString() {
	StringBuilder txt = new StringBuilder();
	for (int i = 0; i < 8; i++) {
	    if (i > 0)
		txt.append(":");
	    txt.append(String.format("%02X", wwn[i]));
	}
	return txt.toString();
    }
}
