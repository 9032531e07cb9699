#!/usr/bin/env python3
"""Stand-in for the ML REST server (the python CNN server) that CnnModel calls.

Not the real server: instead of a CNN it trains a multinomial naive Bayes text model on the same
training file and answers in the form CnnModel reads.

  POST /cnn/create/  {"cnn_id", "model_id", "data_path"}  trains from data_path (lines "label,words"),
                     saves <model home>/<cnn_id>/model/model.json, answers {"cnn_id": ...}
  POST /cnn/load/    {"model_ids": [...]}   loads the saved models, answers {"loaded": [...]}
  POST /cnn/predict/ {"cnn_id", "cont"}     answers {"prediction_label": [...],
                     "prediction_score_softmax": [...]}, every label, best first
Errors are answered as {"errors": "..."}.

Start: python3 stubs/ml/ml_server.py PORT MODEL_HOME
(PORT is the setting ml.rest.api.port, MODEL_HOME the setting ml.cnn.model.home.path).
"""
import json
import math
import os
import sys
from collections import Counter
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

MODEL_HOME = '.'
MODELS = {}


def model_file(cnn_id):
    return os.path.join(MODEL_HOME, cnn_id, 'model', 'model.json')


def train(cnn_id, data_path):
    word_counts = {}
    doc_counts = Counter()
    with open(data_path, encoding='utf-8') as f:
        for line in f:
            line = line.strip()
            if ',' not in line:
                continue
            label, words = line.split(',', 1)
            doc_counts[label] += 1
            word_counts.setdefault(label, Counter()).update(words.split())
    if not doc_counts:
        raise ValueError('no training lines in ' + data_path)
    model = {'doc_counts': doc_counts, 'word_counts': word_counts}
    os.makedirs(os.path.dirname(model_file(cnn_id)), exist_ok=True)
    with open(model_file(cnn_id), 'w', encoding='utf-8') as f:
        json.dump(model, f, ensure_ascii=False)
    MODELS[cnn_id] = model
    return model


def load(cnn_id):
    if cnn_id not in MODELS:
        with open(model_file(cnn_id), encoding='utf-8') as f:
            MODELS[cnn_id] = json.load(f)
    return MODELS[cnn_id]


def predict(cnn_id, text):
    model = load(cnn_id)
    doc_counts = model['doc_counts']
    word_counts = model['word_counts']
    vocabulary = set()
    for counts in word_counts.values():
        vocabulary.update(counts)
    total_docs = sum(doc_counts.values())
    scores = {}
    for label, docs in doc_counts.items():
        counts = word_counts.get(label, {})
        total_words = sum(counts.values())
        score = math.log(docs / total_docs)
        for word in text.split():
            score += math.log((counts.get(word, 0) + 1) / (total_words + len(vocabulary)))
        scores[label] = score
    top = max(scores.values())
    exp = {label: math.exp(score - top) for label, score in scores.items()}
    total = sum(exp.values())
    ranked = sorted(exp.items(), key=lambda item: -item[1])
    return {'prediction_label': [label for label, _ in ranked],
            'prediction_score_softmax': [value / total for _, value in ranked]}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        try:
            body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))).decode('utf-8') or '{}')
            path = self.path.rstrip('/')
            if path == '/cnn/create':
                train(body['cnn_id'], body['data_path'])
                answer = {'cnn_id': body['cnn_id'], 'model_id': body.get('model_id')}
            elif path == '/cnn/load':
                answer = {'loaded': [cnn_id for cnn_id in body['model_ids'] if load(cnn_id)]}
            elif path == '/cnn/predict':
                answer = predict(body['cnn_id'], body.get('cont') or '')
            else:
                self.send_error(404)
                return
        except Exception as e:  # the server answers its errors in the body
            answer = {'errors': '%s: %s' % (type(e).__name__, e)}
        data = json.dumps(answer, ensure_ascii=False).encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    MODEL_HOME = sys.argv[2] if len(sys.argv) > 2 else '.'
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
