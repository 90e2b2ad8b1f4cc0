/*
 * Checks TestinGVariables from many threads: eight simultaneous first calls to getInstance must
 * return one object, and that object's monitorOn flag must turn true within a bounded wait.
 */
package com.testin.agent.base;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The instance lives for the whole run, so the first-call check runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TestinGVariablesTest
{
  @Test
  public void a_concurrentFirstCallsGetOneInstance() throws Exception
  {
    CountDownLatch ready = new CountDownLatch(8);
    Callable<TestinGVariables> firstCall = () -> {
      ready.countDown();
      // Blocks until all eight tasks have counted down, which needs the pool to have eight
      // threads, so the getInstance calls start together.
      ready.await();
      return TestinGVariables.getInstance();
    };
    ExecutorService pool = Executors.newFixedThreadPool(8);
    List<Future<TestinGVariables>> calls = pool.invokeAll(Collections.nCopies(8, firstCall));
    pool.shutdown();
    for (Future<TestinGVariables> call : calls) {
      assertSame(calls.get(0).get(), call.get());
    }
  }

  @Test
  public void b_workerTurnsMonitoringOnForTheInstance() throws Exception
  {
    TestinGVariables variables = TestinGVariables.getInstance();
    // Polls at most 100 times, 50 ms apart, for about five seconds in all, and stops early once
    // the flag reads true.
    for (int i = 0; i < 100 && !variables.monitorOn; i++) {
      Thread.sleep(50);
    }
    assertTrue(variables.monitorOn);
  }
}
