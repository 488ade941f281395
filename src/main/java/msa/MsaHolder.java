package msa;

public final class MsaHolder {
    /**
     * Single process-wide session, shared by every MSA supplier.
     */
    public static MsaSession instance = new MsaSession();
}
