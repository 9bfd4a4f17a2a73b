/**
 * Turns the low 32 bits of a long into dotted IPv4 text and ignores any higher bits.
 */
public class Support {

    /**
     * Dotted-decimal IPv4 text of the low 32 bits of ip, most significant byte first:
     * 0xC0A8010AL gives 192.168.1.10.
     */
    public static String ipAddrToString(long ip) {
	return ((ip >> 24) & 0xff) + "." + ((ip >> 16) & 0xff) + "."
		+ ((ip >> 8) & 0xff) + "." + (ip & 0xff);
    }
}
