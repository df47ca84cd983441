package com.base.testOpos.persistence;

/**
 * A test of the app; it stays locked until TestDAO.desbloquearTest unlocks it.
 */
public class Test {

    private int idTest;

    public Test(int idTest) {
        this.idTest = idTest;
    }

    public int getIdTest() {
        return idTest;
    }
}
