/*
 * Holds six address bytes that only the constructor writes, and getMac returns a copy, so callers
 * cannot change a Mac once built.
 */
import java.io.Serializable;

/**
 * A 6-byte Ethernet address. It is Serializable because HbaInfo's mac field is not transient.
 */
public class Mac implements Serializable {

    private final byte[] mac = new byte[6];

    public Mac() {
    }

    /**
     * Takes the last six bytes of b, so a port WWN 10:00:0A:1B:2C:12:34:56 gives the MAC
     * 0A:1B:2C:12:34:56.
     */
    public Mac(byte[] b) {
	System.arraycopy(b, b.length - 6, mac, 0, 6);
    }

    public byte[] getMac() {
	return mac.clone();
    }
}
