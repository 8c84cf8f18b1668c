/*
 * Task contract with three parts: a work step that may throw, a result handler and a failure hook.
 */
package com.ixtatra.fruit.task;

public  interface ITask<Params, Progress, Result> {

    void after(Result result);

    Result before(Params... params) throws Exception;

    void exception();

}
